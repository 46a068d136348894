/*
 * Writes incoming bytes to an output file through a fixed-size buffer whose capacity comes from a
 * parsed config. setConfig must run before execute, because it allocates the buffer, and
 * setOutputStream supplies the stream that flush writes to. execute copies each byte into the
 * buffer, flushes whenever the buffer fills, and flushes any remainder at the end, so a successful
 * call leaves the buffer empty.
 */
package writer;

import config_and_grammar.Parser;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import ru.spbstu.pipeline.IExecutable;
import ru.spbstu.pipeline.IWriter;
import ru.spbstu.pipeline.RC;

public class Worker implements IWriter {
    private RC code = RC.CODE_SUCCESS;
    private FileOutputStream stream;
    private final Grammar grammar = new Grammar();
    private final Logger log;

    private IExecutable producer;
    private Integer buffer_size;
    private int current_size = 0;
    private byte[] buffer;

    public Worker(Logger log) {
        this.log = log;
    }

    /**
     * The stream is stored even when null; a null argument also sets the shared code, logs it and
     * returns invalid-argument.
     */
    public RC setOutputStream(FileOutputStream fout) {
        if (fout == null) {
            code = RC.CODE_INVALID_ARGUMENT;
            log.log(Level.SEVERE, code.name());
        }

        stream = fout;
        return fout == null ? code : RC.CODE_SUCCESS;
    }

    @Override
    public RC setConfig(String cfg) {
        Map<String, String> dict = Parser.parse(cfg, grammar);

        // A null map means the text did not fit the grammar.
        if (dict == null)
            return RC.CODE_CONFIG_GRAMMAR_ERROR;

        Config config = new Config();
        code = config.set_params(dict);
        if (code == RC.CODE_SUCCESS) {
            // The cast depends on Config having marked BUFFER_SIZE as an integer key.
            buffer_size = (Integer)config.get(Grammar.GRAMMAR.BUFFER_SIZE.getName());
            buffer = new byte[buffer_size];
        } else {
            log.log(Level.SEVERE, code.name());
        }

        return code;
    }

    public RC execute(byte[] data) {
        if (data == null) {
            return RC.CODE_INVALID_ARGUMENT;
        }

        // The check runs before appending, so a full buffer is written only when another byte
        // arrives; with size 4 and 10 bytes, bytes 5 and 9 each trigger a flush of 4, and the last
        // 2 go out in the final flush.
        for (byte b : data) {
            if (full()) {
                code = flush();
                if (code != RC.CODE_SUCCESS) {
                    log.log(Level.SEVERE, code.name());
                    return code;
                }
                log.log(Level.INFO, code.name());
            }

            buff_append(b);
        }

        // Empty input returns success without writing.
        return current_size == 0 ? RC.CODE_SUCCESS : flush();
    }

    private void buff_append(byte data) {

        if (current_size < buffer_size) {
            buffer[current_size++] = data;
        }
    }

    private boolean full() {
        // buffer_size is unboxed here, so it must already be set by setConfig.
        return current_size == buffer_size;
    }

    private RC flush() {
        try {
            // Only the filled prefix is written, and the count is reset only after write and flush
            // succeed, so after a failure the bytes stay buffered.
            stream.write(buffer, 0, current_size);
            stream.flush();
            current_size = 0;
            log.log(Level.INFO, RC.CODE_SUCCESS.name());
            return RC.CODE_SUCCESS;
        } catch (IOException e) {
            code = RC.CODE_FAILED_TO_WRITE;
            log.log(Level.SEVERE, code.name());
            return code;
        }
    }

    /**
     * Both link setters ignore their argument and report success.
     */
    @Override
    public RC setConsumer(IExecutable c) {
        return RC.CODE_SUCCESS;
    }

    @Override
    public RC setProducer(IExecutable p) {
        return RC.CODE_SUCCESS;
    }
}

/*
 * Tests a Worker through temporary files: configure writes config text to a fresh file and passes
 * its path to setConfig, and each test then checks the returned RC codes and what reaches the
 * output stream.
 */
package writer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import ru.spbstu.pipeline.IExecutable;
import ru.spbstu.pipeline.RC;

class WorkerTest {
    @TempDir
    Path dir;

    private final Worker worker = new Worker(Logger.getLogger("test"));

    private RC configure(String text) throws IOException {
        return worker.setConfig(Files.writeString(dir.resolve("w.cfg"), text).toString());
    }

    @Test
    void badConfigIsRefused() throws IOException {
        // These all count as grammar errors: a delimiter without spaces, an unknown key, an empty
        // file and a missing file.
        assertEquals(RC.CODE_CONFIG_GRAMMAR_ERROR, configure("BUFFER_SIZE=4"));
        assertEquals(RC.CODE_CONFIG_GRAMMAR_ERROR, configure("SIZE = 4"));
        assertEquals(RC.CODE_CONFIG_GRAMMAR_ERROR, configure(""));
        assertEquals(RC.CODE_CONFIG_GRAMMAR_ERROR, worker.setConfig(dir.resolve("no.cfg").toString()));
        // A well-formed line whose value is not an integer passes the grammar but fails as a
        // semantic error.
        assertEquals(RC.CODE_CONFIG_SEMANTIC_ERROR, configure("BUFFER_SIZE = four"));
    }

    @Test
    void writesInChunks() throws IOException {
        List<Integer> chunks = new ArrayList<>();
        Path out = dir.resolve("out");
        assertEquals(RC.CODE_SUCCESS, configure("BUFFER_SIZE = 3"));
        // The subclass records the length of each write call so the chunking can be checked.
        assertEquals(RC.CODE_SUCCESS, worker.setOutputStream(new FileOutputStream(out.toFile()) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                chunks.add(len);
                super.write(b, off, len);
            }
        }));
        assertEquals(RC.CODE_SUCCESS, worker.setProducer(null));
        assertEquals(RC.CODE_SUCCESS, worker.setConsumer(null));
        IExecutable consumer = worker;
        assertEquals(RC.CODE_SUCCESS, consumer.execute("abcdefg".getBytes()));
        assertEquals(RC.CODE_SUCCESS, consumer.execute("hi".getBytes()));
        assertEquals("abcdefghi", Files.readString(out));
        // With BUFFER_SIZE 3, the seven bytes go out as 3, 3 and 1, and the next two bytes as 2,
        // so chunks never span execute calls.
        assertEquals(List.of(3, 3, 1, 2), chunks);
    }

    @Test
    void badOutputIsRefused() throws IOException {
        assertEquals(RC.CODE_SUCCESS, configure("BUFFER_SIZE = 3"));
        assertEquals(RC.CODE_INVALID_ARGUMENT, worker.setOutputStream(null));
        assertEquals(RC.CODE_INVALID_ARGUMENT, worker.execute(null));
        FileOutputStream closed = new FileOutputStream(dir.resolve("out").toFile());
        closed.close();
        // A closed stream is accepted when it is set, and the failure surfaces as
        // CODE_FAILED_TO_WRITE on the next execute.
        assertEquals(RC.CODE_SUCCESS, worker.setOutputStream(closed));
        assertEquals(RC.CODE_FAILED_TO_WRITE, worker.execute("a".getBytes()));
    }
}

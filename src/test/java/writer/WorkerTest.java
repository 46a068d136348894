package writer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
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
        assertEquals(RC.CODE_CONFIG_GRAMMAR_ERROR, configure("BUFFER_SIZE=4"));
        assertEquals(RC.CODE_CONFIG_GRAMMAR_ERROR, configure("SIZE = 4"));
        assertEquals(RC.CODE_CONFIG_GRAMMAR_ERROR, configure(""));
        assertEquals(RC.CODE_CONFIG_GRAMMAR_ERROR, worker.setConfig(dir.resolve("no.cfg").toString()));
        assertEquals(RC.CODE_CONFIG_SEMANTIC_ERROR, configure("BUFFER_SIZE = four"));
    }
}

// The pipeline host's part: configures a Worker, gives it OUTPUT and hands it each INPUT's bytes.
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.logging.Logger;

import ru.spbstu.pipeline.IExecutable;
import writer.Worker;

public class Example {
    public static void main(String[] args) throws Exception {
        Worker worker = new Worker(Logger.getLogger("writer"));
        System.out.println(worker.setConfig(args[0]));
        // Closed once, after the last input has been handed on.
        try (FileOutputStream out = new FileOutputStream(args[1])) {
            System.out.println(worker.setOutputStream(out));
            IExecutable consumer = worker;
            // args[0] is the config and args[1] the output file, so inputs start at index 2.
            for (int i = 2; i < args.length; i++)
                System.out.println(consumer.execute(Files.readAllBytes(Paths.get(args[i]))));
        }
    }
}

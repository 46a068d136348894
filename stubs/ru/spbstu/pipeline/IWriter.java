// Stand-in for the pipeline framework's interface: the writer step.
package ru.spbstu.pipeline;

public interface IWriter extends IExecutable {
    RC setConfig(String cfg);

    RC setConsumer(IExecutable c);

    RC setProducer(IExecutable p);
}

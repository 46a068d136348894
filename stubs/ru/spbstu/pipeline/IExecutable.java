// Stand-in for the pipeline framework's interface: a step that a producer hands bytes on to.
package ru.spbstu.pipeline;

public interface IExecutable {
    RC execute(byte[] data);
}

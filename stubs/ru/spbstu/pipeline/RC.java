// Stand-in for the pipeline framework's interface: the return codes that the writer uses.
package ru.spbstu.pipeline;

public enum RC {
    CODE_SUCCESS,
    CODE_INVALID_ARGUMENT,
    CODE_CONFIG_GRAMMAR_ERROR,
    CODE_CONFIG_SEMANTIC_ERROR,
    CODE_FAILED_TO_WRITE
}

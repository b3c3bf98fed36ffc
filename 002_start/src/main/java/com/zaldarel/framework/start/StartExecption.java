/*
 * Unchecked exception signalling that container startup failed, keeping the cause.
 */
package com.zaldarel.framework.start;

/**
 * 容器启动失败
 */
public class StartExecption extends RuntimeException {

    public StartExecption(String message, Throwable cause) {
        super(message, cause);
    }
}

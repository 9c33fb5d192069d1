package com.lj250.encrypt;

/**
 * an exception that thrown when encryption errors
 */
public final class EncryptionException extends RuntimeException {

    /**
     * create an {@link EncryptionException} with a {@link Exception}
     *
     * @param e the exception thrown when encryption
     */
    public EncryptionException(final Exception e) {
        // Unchecked wrapper. The original exception is kept as the cause.
        super(e);
    }

}

package app.sqlite;

/**
 * A {@link RuntimeException} that carries an error code together with the wrapped cause.
 */
public final class SQLiteWrappedException extends RuntimeException {

    public final int errorCode;
    /**
     * getCause returns this field, always the cause given to the constructor.
     */
    public final Throwable cause;

    public SQLiteWrappedException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

}

package com.galmeto.kkcommon.e;

/**
 * Unchecked, so methods that throw it need no throws clause.
 */
public class MustOverrideException extends RuntimeException {

    public MustOverrideException(){}

    /**
     * Construct a new {@link MustOverrideException} naming the member that must be overridden and the caller
     */
    public MustOverrideException(String exceptionMessage, String caller){
        super("Must override " + exceptionMessage + " in "+caller);
    }

    /**
     * Uses the simple class name: ("run", Task.class) gives "Must override run in Task".
     */
    public MustOverrideException(String exceptionMessage, Class caller){
        this(exceptionMessage, caller.getSimpleName());
    }
}

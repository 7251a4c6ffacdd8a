/*
 * Static initialization sets a zero constant and registers two lambda singletons with
 * LambdaFactory.
 */
package app.core;

import composition.LambdaFactory;

public abstract class Constants {

    public static final int stable;

    static {
        stable = 0;
        LambdaFactory.create(LambdaSingletons.primary, false, 954879418);
        LambdaFactory.create(LambdaSingletons.secondary, false, 1918065384);
    }
}

/*
 * Keeps one ValueProvider in a final field.
 */
package app.core;

public final class ProviderHolder {

    public final ValueProvider provider;

    public ProviderHolder(ValueProvider provider) {
        this.provider = provider;
    }
}

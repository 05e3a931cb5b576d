/*
 * Accepts a preferences provider and returns itself so calls can be chained.
 */
package provider;

import storage.prefs.SharedPrefsProvider;

public final class ProviderConfig {

    public ProviderConfig addProvider(SharedPrefsProvider provider) {
        return this;
    }
}

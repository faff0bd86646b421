/*
 * Wraps a state registry and forwards each of its four methods unchanged to it. Results, and
 * behavior on missing keys or null, are therefore the delegate's.
 */
package unnamed;

import java.util.Map;

public final class DelegatingCache implements SaverEntry {
  public final StateRegistry delegate;
  public final DisposalObserver observer;

  /**
   * Both collaborators are stored exactly as given.
   */
  public DelegatingCache(StateRegistry delegate, DisposalObserver observer) {
    this.delegate = delegate;
    this.observer = observer;
  }

  @Override
  public final RegistryEntry resolve(NoArgFunction valueProvider, String key) {
    return this.delegate.resolve(valueProvider, key);
  }

  @Override
  public final boolean containsKey(Object obj) {
    return this.delegate.containsKey(obj);
  }

  @Override
  public final Map asMap() {
    return this.delegate.asMap();
  }

  @Override
  public final Object lookup(String key) {
    return this.delegate.lookup(key);
  }
}

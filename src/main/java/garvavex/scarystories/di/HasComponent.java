package garvavex.scarystories.di;

/**
 * Interface representing an object that provides a component.
 */
public interface HasComponent<C> {
    /**
     * Lets callers fetch a dependency component from its holder.
     */
    C getComponent();
}

package app.core;

/** The owner a binding state is made for. */
public interface BindingOwner extends Owner {
}

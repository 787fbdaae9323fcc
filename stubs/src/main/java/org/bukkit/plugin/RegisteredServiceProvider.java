package org.bukkit.plugin;

/**
 * Stand-in for a service's registration: it hands on the provider.
 */
public class RegisteredServiceProvider<T> {
	private final T Provider;
	public RegisteredServiceProvider(T Provider){
		this.Provider = Provider;
	}
	public T getProvider(){
		return Provider;
	}
}

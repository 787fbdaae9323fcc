package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;

/**
 * Stand-in for the host server, which answers as its own plug-in manager and services manager:
 * it keeps the plug-ins by name, the registered listeners and the registered services.
 */
public class Server {
	public final Map<String, Plugin> Plugins = new HashMap<String, Plugin>();
	private final List<Listener> Listeners = new ArrayList<Listener>();
	private final Map<Class<?>, Object> Services = new HashMap<Class<?>, Object>();
	public Server getPluginManager(){
		return this;
	}
	public Server getServicesManager(){
		return this;
	}
	public Plugin getPlugin(String Name){
		return Plugins.get(Name);
	}
	/**
	 * The plugin argument is ignored, so handlers are tied to no owner and are never unregistered.
	 */
	public void registerEvents(Listener listener, Plugin plugin){
		Listeners.add(listener);
	}
	/**
	 * Calls each @EventHandler method that takes this event, of each registered listener. A handler
	 * that throws is reported and the others still run.
	 */
	public void callEvent(Event event){
		for(Listener listener : Listeners){
			for(Method Handler : listener.getClass().getMethods()){
				Class<?>[] Types = Handler.getParameterTypes();
				// Handlers run in registration order with priority ignored, unlike Bukkit, which
				// runs them from LOWEST to MONITOR.
				if(Handler.isAnnotationPresent(EventHandler.class) && Types.length == 1 && Types[0].isInstance(event)){
					try{
						Handler.invoke(listener, event);
					}catch(Exception e){
						System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName() + ": " + e.getCause());
					}
				}
			}
		}
	}
	public <T> void register(Class<T> Service, T Provider){
		Services.put(Service, Provider);
	}
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> Service){
		T Provider = Service.cast(Services.get(Service));
		if(Provider == null){
			return null;
		}
		return new RegisteredServiceProvider<T>(Provider);
	}
}

// Stand-in for the Bukkit 1.8 API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		listeners.add(listener);
	}

	public void callEvent(Event event)
	{
		for(Listener l : listeners)
		{
			// Public methods only, unsorted; Bukkit also finds private handlers and orders them by
			// priority.
			for(Method m : l.getClass().getMethods())
			{
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event))
				{
					try
					{
						m.invoke(l, event);
					}
					catch(ReflectiveOperationException e)
					{
						e.printStackTrace();
					}
				}
			}
		}
	}
}

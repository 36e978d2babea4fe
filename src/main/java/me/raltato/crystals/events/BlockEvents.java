/*
 * A listener with no handler methods, so it reacts to no event.
 */
package me.raltato.crystals.events;

import org.bukkit.event.Listener;

public class BlockEvents implements Listener
{
}

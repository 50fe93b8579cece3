/*
 * A class with no fields whose constructor does nothing.
 */
package model;

public class Log {
	
	public Log() {
	}
}

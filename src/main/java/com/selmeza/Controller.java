/*
 * Declares four callbacks: an int value setter, an enable toggle, and update and release hooks.
 */
package com.selmeza;

public interface Controller 
{
	public void setValue(int value);
	public void setEnabled(boolean toggle);
	public void onUpdate();
	public void onRelease();
}

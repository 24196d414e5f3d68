package com.selmeza;

/**
 * Contract for value-driven controls, with update and release hooks.
 */
public abstract interface Controller 
{
	public abstract void setValue(int value);
	public abstract void setEnabled(boolean toggle);
	public void onUpdate();
	public void onRelease();
}

/*
 * Empty common base that lets app entries and label entries share one list.
 */
package com.lw.revolutionarylauncher2.apps;

public abstract class ListEntry
{
}

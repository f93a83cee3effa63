/*
 * Lets an implementing object report a class name string through getClassName.
 */
package ru.bs.bsgo.training.model.itemnew.interfaceAdapter;

public interface Convertable {
	String getClassName();
}

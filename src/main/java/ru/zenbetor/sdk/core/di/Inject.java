/*
 * Marker annotation; lacking @Retention, reflection cannot see it at runtime.
 */
package ru.zenbetor.sdk.core.di;

public @interface Inject {
}

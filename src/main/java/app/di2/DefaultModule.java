/*
 * Declares a Module that adds no members of its own.
 */
package app.di2;

import app.inject.Module;

public final class DefaultModule implements Module {
}

/*
 * Pairs one string id with the id of its prerequisite.
 */
package app.startup

class Dependency(val id: String, val prerequisiteId: String)

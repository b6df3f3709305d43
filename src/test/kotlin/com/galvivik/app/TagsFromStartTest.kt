/*
 * Signs up from the first screen and takes one tag through create, rename and delete on the tags
 * screen. After each step it checks that the backend's tag map changed to match. The rename step
 * also checks the name field's length cap by reading every editable text on screen.
 */
package com.galvivik.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** [L] From the app's start: a tag is created, renamed (the name stops at 25 characters) and deleted, each reaching the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class TagsFromStartTest {
    private val backend = StartDriver.startBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aTagIsCreatedRenamedAndDeleted() {
        // Pacing is set before launch, so every screen in this test runs on the 16 ms frame clock.
        StartDriver.paceFrames()
        val app = StartDriver.launch()
        app.signUp("Asha", "asha@example.com", "secret123")
        // Maybe later dismisses the prompt shown on home after sign-up.
        app.go("Maybe later", "Settings", "History", "Tags", "New tag")
        app.type("Tag name", "Groceries")
        app.click("Create tag")
        app.waitFor("Tag “Groceries” created")
        assertEquals(listOf("Groceries"), backend.tags.values.map { it.name })

        app.click("Tag actions")
        app.click("Rename")
        app.waitFor("Save tag")
        // 26 characters are refused as typed; the field keeps the name.
        app.type("Tag name", "Weekly groceries and more!")
        // Only one editable field is on screen, so this list holds exactly that field's text.
        assertEquals(listOf("Groceries"), app.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
        app.type("Tag name", "Weekly groceries")
        app.click("Save tag")
        app.waitFor("Tag renamed")
        assertEquals(listOf("Weekly groceries"), backend.tags.values.map { it.name })

        app.click("Tag actions")
        app.click("Delete")
        // The toast can show before the delete reaches the backend, so the backend is polled
        // separately.
        app.waitFor("Tag deleted")
        waitUntil("the tag gone at the backend") { backend.tags.isEmpty() }
    }
}

/*
 * Checks the app's wiring through reflection and resources rather than user flows. It resolves
 * every root-scope Koin single and confirms that each Moxy presenter bound in the graph's
 * fragments and the two activities has a view state. It also checks that a view-state command on
 * the splash screen opens an alert dialog, that each layout file inflates, and that each nav_graph
 * destination is a Fragment. graphFragments reads nav_graph's fragment tags and supplies the class
 * names that two of the tests use.
 */
package com.valravel.mspredictor

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.arellomobile.mvp.MoxyReflector
import com.arellomobile.mvp.PresenterBinder
import com.valravel.mspredictor.presenter2.MainPresenter
import com.valravel.mspredictor.ui.activity.SplashScreenActivity
import host.StartApp.Companion.launch
import host.StartApp.Companion.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.koin.core.definition.Kind
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import io.reactivex.subjects.Subject
import com.valravel.domain.model.series.SeriesShort
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import org.xmlpull.v1.XmlPullParser
import java.io.File

class WiringTest : AppTest() {

    @Test
    fun everyDefinitionOfTheAppsModulesResolves() {
        val koin = KoinContextHandler.get()
        // Only Kind.Single definitions of the root scope are resolved; factory and scoped
        // definitions are skipped.
        val definitions = koin._scopeRegistry._rootScopeDefinition!!.definitions.filter { it.kind == Kind.Single }
        // The size floor stops the filter from matching nothing, which would let the forEach pass
        // without checking anything.
        assertTrue(definitions.size > 40)
        // Each single is fetched by its primary type and qualifier with no parameters, and a
        // failure is reported under that type's name.
        definitions.forEach { assertNotNull(it.primaryType.toString(), koin.get<Any>(it.primaryType, it.qualifier, null as (() -> DefinitionParameters)?)) }
        // the series switch is read by the presenters as a Subject
        assertNotNull(koin.get<Subject<SeriesShort>>(Subject::class, named("SeriesSubject"), null as (() -> DefinitionParameters)?))
    }

    @Test
    fun everyBoundPresenterHasAViewState() {
        // Every entry is a class name string, because each one is loaded with Class.forName below.
        val views = graphFragments() + SplashScreenActivity::class.java.name + "com.valravel.mspredictor.ui.activity.StartActivity"
        // orEmpty turns a class with no presenter binders into no entries, and each binder's
        // presenterFields yield the presenter classes it binds.
        val presenters = views.flatMap { view ->
            MoxyReflector.getPresenterBinders(Class.forName(view)).orEmpty()
                .flatMap { (it as PresenterBinder<*>).presenterFields }.map { it.presenterClass }
        }
        assertTrue(presenters.size > 25)
        presenters.forEach { assertNotNull(it.name, MoxyReflector.getViewState(it)) }
    }

    @Test
    fun aViewStateCommandReachesTheScreenThroughItsBoundPresenter() {
        val app = RuntimeEnvironment.getApplication()
        // The cast fails the test if the launcher intent names an activity other than
        // SplashScreenActivity.
        val activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as SplashScreenActivity
        val viewState = activity.presenter.viewState
        // The splash presenter's viewState must be exactly of class MainPresenter, not a subclass.
        assertEquals(MainPresenter::class.java, viewState.javaClass)
        viewState.showUnknownError()
        // getLatestAlertDialog gives null before any dialog exists, so the safe call with == true
        // counts that as not yet shown.
        assertTrue(runUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
    }

    @Test
    fun everyLayoutInflatesAndEveryGraphDestinationIsAFragment() {
        // The themed wrapper lets layouts that read theme attributes inflate without an activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeNoBar)
        // activity_start hosts the navigation fragment, which needs its activity: StartTest launches it
        val layouts = File("../src/main/res/layout").list()!!.map { it.removeSuffix(".xml") } - "activity_start"
        // The relative path depends on the test's working directory: a missing directory makes
        // list() null and fails at !!, and the floor rejects a near-empty one.
        assertTrue(layouts.size > 70)
        layouts.forEach { name ->
            val id = R.layout::class.java.getField(name).getInt(null)
            assertNotNull(name, LayoutInflater.from(context).inflate(id, null))
        }
        // A destination class that does not exist throws ClassNotFoundException, and one that
        // exists but is not a Fragment fails under its own name.
        graphFragments().forEach { assertTrue(it, Fragment::class.java.isAssignableFrom(Class.forName(it))) }
    }

    private fun graphFragments(): List<String> {
        // Reads the compiled nav_graph and collects the android:name of each fragment tag in
        // document order; other destination tags are skipped.
        val parser = RuntimeEnvironment.getApplication().resources.getXml(R.xml.nav_graph)
        val names = mutableListOf<String>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "fragment") {
                names += parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
            }
        }
        return names
    }
}

/*
 * Builds a Firebase ComponentRuntime from one registrar through ComponentRegistrarAdapter and
 * checks two things. A named component's factory must run inside a trace section carrying its
 * name. PlatformInfoSource must join each library entry as name/version, separated by spaces,
 * including records added to HeartBeatStore after the source was created.
 */
package app.platforminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;

import component.ComponentRegistrarAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.KotlinVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlatformInfoTest {
    @Test
    public void tracesNamedComponentsAndFormatsTheUserAgent() {
        List<String> sectionsWhileCreating = new ArrayList<>();
        ComponentRegistrar registrar = () -> Arrays.asList(
                Component.of(RuntimeEnvironment.getApplication(), Context.class),
                Component.builder(String.class).name("greeting").factory(c -> {
                    sectionsWhileCreating.addAll(ShadowTrace.getCurrentSections());
                    return "hi";
                }).build(),
                PlatformInfoComponents.forLibrary("fire-core", "21.0.0"),
                PlatformInfoComponents.forLibraryWithContext("kotlin", context -> OptionalLibraryVersion.readVersion()),
                PlatformInfoProvider.createComponent());
        // Runnable::run executes every task on the calling thread, so all work is finished by the
        // time get returns.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponentRegistrar(registrar).setProcessor(new ComponentRegistrarAdapter()).build();

        assertEquals("hi", runtime.get(String.class));
        // Exactly one section, "greeting", was open while the factory ran. The unnamed components
        // opened none.
        assertEquals(Arrays.asList("greeting"), sectionsWhileCreating);
        PlatformInfoSource source = runtime.get(PlatformInfoSource.class);
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());

        List<String> parts = Arrays.asList(source.getUserAgent().split(" "));
        // Sorting makes the check ignore entry order. The kotlin entry expects readVersion to
        // report KotlinVersion.CURRENT.
        parts.sort(null);
        assertEquals(Arrays.asList("fire-core/21.0.0", "kotlin/" + KotlinVersion.CURRENT), parts);
        HeartBeatRecord late = HeartBeatRecord.create("late", "1");
        HeartBeatStore.getInstance().getRecords().add(late);
        // The late record appears at the end, so the user agent is rebuilt on each call. Removing
        // the record afterwards restores the shared store.
        assertTrue(source.getUserAgent().endsWith(" late/1"));
        HeartBeatStore.getInstance().getRecords().remove(late);
    }
}

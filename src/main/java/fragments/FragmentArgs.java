/*
 * Kotlin property-delegate factories for fragment arguments. parcelableArgument,
 * serializableArgument and stringArgument each return a FragmentHelperBase that supplies typed
 * read and write hooks for one value type over a Bundle. wrapArgument wraps any such delegate so
 * that reads reject null. withArguments makes sure a fragment has an arguments Bundle, hands that
 * bundle to a setup function, and returns the same fragment.
 */
package fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import java.io.Serializable;


public abstract class FragmentArgs {

    /**
     * Wraps a delegate: reads pass the value through checkNotNull before returning, writes go straight to
     * the delegate.
     */
    public static final ReadWriteProperty wrapArgument(Fragment fragment, final ReadWriteProperty delegate) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        return new ReadWriteProperty() {
            @Override
            public void setValue(Object thisRef, KProperty property, Object value) {
                // The Object-typed overrides cast thisRef to Fragment and forward to the typed
                // overloads below, so an owner that is not a Fragment fails with
                // ClassCastException.
                setValue((Fragment) thisRef, property, value);
            }

            @Override
            public Object getValue(Object thisRef, KProperty property) {
                return getValue((Fragment) thisRef, property);
            }

            public final Object getValue(Fragment thisRef, KProperty property) {
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                // Combined with stringArgument, an absent key makes readArgument return null, and
                // the check below then throws instead of returning it.
                Object value = delegate.getValue(thisRef, property);
                Intrinsics.checkNotNull(value);
                return value;
            }

            public final void setValue(Fragment thisRef, KProperty property, Object value) {
                Intrinsics.checkNotNullParameter(thisRef, "thisRef");
                Intrinsics.checkNotNullParameter(property, "property");
                delegate.setValue(thisRef, property, value);
            }
        };
    }

    public static final ReadWriteProperty parcelableArgument(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new FragmentHelperBase() {
            @Override
            public void writeArgument(Bundle bundle, String name, Object value) {
                // The value is cast to Parcelable before it is stored, so a value of another type
                // fails with ClassCastException.
                putValue(bundle, name, (Parcelable) value);
            }

            @Override
            public Parcelable readArgument(Bundle bundle, String name) {
                Intrinsics.checkNotNullParameter(name, "name");
                // A null bundle or an absent key both give null rather than an error.
                return bundle != null ? bundle.getParcelable(name) : null;
            }

            public void putValue(Bundle bundle, String name, Parcelable value) {
                // Writes need a non-null bundle and name, unlike reads, which accept a null
                // bundle.
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(name, "name");
                bundle.putParcelable(name, value);
            }
        };
    }

    public static final ReadWriteProperty serializableArgument(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new FragmentHelperBase() {
            @Override
            public void writeArgument(Bundle bundle, String name, Object value) {
                // The cast to Serializable makes a non-serializable value fail at write time.
                putValue(bundle, name, (Serializable) value);
            }

            @Override
            public Serializable readArgument(Bundle bundle, String name) {
                Intrinsics.checkNotNullParameter(name, "name");
                // Returns null for a null bundle or a missing key; the caller casts the value back
                // to its own type.
                return bundle != null ? bundle.getSerializable(name) : null;
            }

            public void putValue(Bundle bundle, String name, Serializable value) {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(name, "name");
                bundle.putSerializable(name, value);
            }
        };
    }

    public static final ReadWriteProperty stringArgument(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new FragmentHelperBase() {
            @Override
            public void writeArgument(Bundle bundle, String name, Object value) {
                // Only String values are accepted; any other type fails the cast.
                putValue(bundle, name, (String) value);
            }

            @Override
            public String readArgument(Bundle bundle, String name) {
                Intrinsics.checkNotNullParameter(name, "name");
                // A null bundle or a missing key gives null, so a required string needs
                // wrapArgument to turn that into an error.
                return bundle != null ? bundle.getString(name) : null;
            }

            public void putValue(Bundle bundle, String name, String value) {
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                Intrinsics.checkNotNullParameter(name, "name");
                bundle.putString(name, value);
            }
        };
    }

    public static final Fragment withArguments(Fragment fragment, Function1 argSetup) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(argSetup, "argSetup");
        // When getArguments() is null, setArguments receives a new empty Bundle, and it is read again before argSetup
        // runs.
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }

        // Read again after the possible setArguments call, so argSetup always gets the bundle the
        // fragment now holds.
        Bundle arguments = fragment.getArguments();
        Intrinsics.checkNotNull(arguments);
        // argSetup writes into the fragment's own arguments bundle, and the same fragment is
        // returned so calls can be chained.
        argSetup.invoke(arguments);
        return fragment;
    }
}

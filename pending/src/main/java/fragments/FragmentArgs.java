package fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import hd.l_2;

import java.io.Serializable;

import od.k_2;

public abstract class FragmentArgs {

    /**
     * Wraps a delegate: reads pass the value through l_2.c before returning, writes go straight to
     * the delegate.
     */
    public static final kd.d_2 wrapArgument(Fragment $this$wrapArgument, final kd.d_2 delegate) {
        l_2.f($this$wrapArgument, "<this>");
        l_2.f(delegate, "delegate");
        return new kd.d_2() {
            @Override
            public void b(Object thisRef, k_2 property, Object value) {
                // thisRef is cast to Fragment, so any other owner type throws ClassCastException.
                setValue((Fragment) thisRef, property, value);
            }

            @Override
            public Object a(Object thisRef, k_2 property) {
                return getValue((Fragment) thisRef, property);
            }

            public final Object getValue(Fragment thisRef, k_2 property) {
                l_2.f(thisRef, "thisRef");
                l_2.f(property, "property");
                Object value = delegate.a(thisRef, property);
                l_2.c(value);
                return value;
            }

            public final void setValue(Fragment thisRef, k_2 property, Object value) {
                l_2.f(thisRef, "thisRef");
                l_2.f(property, "property");
                delegate.b(thisRef, property, value);
            }
        };
    }

    /**
     * Stores a Parcelable argument under the property's name.
     */
    public static final kd.d_2 parcelableArgument(Fragment $this$parcelableArgument) {
        l_2.f($this$parcelableArgument, "<this>");
        return new FragmentHelperBase() {
            @Override
            public void writeArgument(Bundle bundle, String name, Object value) {
                // A value that is not Parcelable throws ClassCastException here.
                putValue(bundle, name, (Parcelable) value);
            }

            @Override
            public Parcelable readArgument(Bundle bundle, String name) {
                l_2.f(name, "name");
                // A null bundle reads as null instead of failing.
                return bundle != null ? bundle.getParcelable(name) : null;
            }

            public void putValue(Bundle bundle, String name, Parcelable value) {
                l_2.f(bundle, "bundle");
                l_2.f(name, "name");
                bundle.putParcelable(name, value);
            }
        };
    }

    /**
     * Same shape as parcelableArgument, but for Serializable values.
     */
    public static final kd.d_2 serializableArgument(Fragment $this$serializableArgument) {
        l_2.f($this$serializableArgument, "<this>");
        return new FragmentHelperBase() {
            @Override
            public void writeArgument(Bundle bundle, String name, Object value) {
                putValue(bundle, name, (Serializable) value);
            }

            @Override
            public Serializable readArgument(Bundle bundle, String name) {
                l_2.f(name, "name");
                return bundle != null ? bundle.getSerializable(name) : null;
            }

            public void putValue(Bundle bundle, String name, Serializable value) {
                l_2.f(bundle, "bundle");
                l_2.f(name, "name");
                bundle.putSerializable(name, value);
            }
        };
    }

    /**
     * Same shape again, for String values; a missing key or bundle reads as null.
     */
    public static final kd.d_2 stringArgument(Fragment $this$stringArgument) {
        l_2.f($this$stringArgument, "<this>");
        return new FragmentHelperBase() {
            @Override
            public void writeArgument(Bundle bundle, String name, Object value) {
                putValue(bundle, name, (String) value);
            }

            @Override
            public String readArgument(Bundle bundle, String name) {
                l_2.f(name, "name");
                return bundle != null ? bundle.getString(name) : null;
            }

            public void putValue(Bundle bundle, String name, String value) {
                l_2.f(bundle, "bundle");
                l_2.f(name, "name");
                bundle.putString(name, value);
            }
        };
    }

    /**
     * Returns the same fragment so the call can be chained after construction.
     */
    public static final Fragment withArguments(Fragment $this$withArguments, gd.l_2 argSetup) {
        l_2.f($this$withArguments, "<this>");
        l_2.f(argSetup, "argSetup");
        // When q() is null, x1 receives a new empty Bundle, and q() is read again before argSetup
        // runs.
        if ($this$withArguments.q() == null) {
            $this$withArguments.x1(new Bundle());
        }

        Bundle arguments = $this$withArguments.q();
        l_2.c(arguments);
        argSetup.invoke(arguments);
        return $this$withArguments;
    }
}

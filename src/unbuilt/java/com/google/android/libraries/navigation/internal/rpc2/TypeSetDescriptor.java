/*
 * Defines an abstract set of registered classes, each mapped to a set of type names. toString
 * renders one entry per class, pairing its simple name with a bracketed, comma-separated list of
 * short type names, or "[]" for an empty set.
 */
package com.google.android.libraries.navigation.internal.rpc2;

import com.google.android.libraries.navigation.internal.aew.cv_2;
import com.google.android.libraries.navigation.internal.yg.al_2;
import com.google.android.libraries.navigation.internal.yg.am_2;

import java.util.Iterator;
import java.util.Set;

public abstract class TypeSetDescriptor {

    protected TypeSetDescriptor() {
    }

    public abstract Set registeredClasses();

    public abstract Set typeNamesFor(Class cls);

    public abstract boolean isRegistered(Class cls);

    @Override
    public final String toString() {
        al_2 helper = am_2.b(this);
        Iterator<Class> it = registeredClasses().iterator();
        while (it.hasNext()) {
            Class next = it.next();
            String simpleName = next.getSimpleName();
            Set typeNamesFor = typeNamesFor(next);
            // This loop is for creating string representation of typeNames
            StringBuilder sb = new StringBuilder("[");
            String separator = "";
            // Elements must be cv_2 even though the Set is raw; any other element fails the cast
            // here.
            for (cv_2 type : (Set<cv_2>) typeNamesFor) {
                sb.append(separator);
                String typeName = type.b;
                // Keeps only the text after the last dot: in "pkg.sub.Foo" the last dot is at
                // index 7, giving "Foo"; a name with no dot gives -1 + 1 = 0 and stays whole.
                sb.append(typeName.substring(typeName.lastIndexOf(46) + 1));
                separator = ", ";
            }
            sb.append("]");
            helper.g(simpleName, sb.toString());
        }
        return helper.toString();
    }

}

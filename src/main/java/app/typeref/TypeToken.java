/*
 * Captures a generic Java type at runtime, either from an anonymous subclass's type argument or
 * from an explicit Type, canonicalized with Gson's $Gson$Types. The raw class and hash are fixed
 * at construction, and equality compares canonical types.
 */
package app.typeref;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import com.google.gson.internal.$Gson$Types;

public class TypeToken<T> {

    public final Class<? super T> rawType;
    public final Type type;
    /**
     * Cached from the canonical type, so hashCode stays consistent with equals.
     */
    public final int hash;

    /**
     * Only works from a subclass that names its argument: new TypeToken<List<String>>(){} yields
     * List<String> with raw type List, while a raw subclass has a plain Class superclass and
     * throws.
     */
    public TypeToken() {
        Type genericSuperclass = getClass().getGenericSuperclass();
        if (!(genericSuperclass instanceof Class)) {
            Type type = $Gson$Types.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
            this.type = type;
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
            this.hash = this.type.hashCode();
            return;
        }
        throw new RuntimeException("Missing type parameter.");
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof TypeToken) && $Gson$Types.equals(this.type, ((TypeToken) obj).type)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }
}

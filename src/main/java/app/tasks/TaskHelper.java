/*
 * Collects unrelated stateless helpers: lookups from small integer codes to message templates and
 * to booleans, an index arithmetic wrapper, and string and parsing shortcuts, plus two callback
 * implementations. As an ExecutorProvider, create returns the scheduled executor obtained from
 * ExecutorsRegistrar; as a Task Continuation, then returns a fixed value. The class has no fields,
 * so nothing is shared between calls and they may run in any order.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import components.ExecutorProvider;
import components.ProviderContext;
import indexing.IndexMapper;
import parsing.NameParser;
import runnables.RunnableConstants;

import java.util.concurrent.ScheduledExecutorService;

public final class TaskHelper implements ExecutorProvider, Continuation {
    /**
     * Codes 1 through 10 map to fixed strings, several with %s slots meant for String.format; any
     * other code reaches throw null, which raises NullPointerException.
     */
    public static String messageForCode(int i) {
        switch (i) {
            case 1:
                return "No member resolution should be done on captured type, it used only during constraint system resolution";
            case 2:
                return "Scope for integer literal type (%s)";
            case 3:
                return "Error scope for erased receiver type";
            case 4:
                return "Scope for abbreviation %s";
            case 5:
                return "Scope for stub type %s";
            case 6:
                return "A scope for common supertype which is not a normal classifier";
            case 7:
                return "Scope for error type %s";
            case 8:
                return "Scope for unsupported type %s";
            case 9:
                return "Error scope for class %s with arguments: %s";
            case 10:
                return "Error resolution candidate for call %s";
            default:
                throw null;
        }
    }

    /**
     * True only for 18 through 25 and 44 through 48, false for 1 through 17 and 26 through 43; for
     * example 20 gives true and 30 gives false. Codes outside 1 through 48 throw
     * NullPointerException via throw null.
     */
    public static boolean isFlagSet(int i) {
        switch (i) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return false;
            case 7:
                return false;
            case 8:
                return false;
            case 9:
                return false;
            case 10:
                return false;
            case 11:
                return false;
            case 12:
                return false;
            case 13:
                return false;
            case 14:
                return false;
            case 15:
                return false;
            case 16:
                return false;
            case 17:
                return false;
            case 18:
                return true;
            case 19:
                return true;
            case 20:
                return true;
            case 21:
                return true;
            case 22:
                return true;
            case 23:
                return true;
            case 24:
                return true;
            case 25:
                return true;
            case 26:
                return false;
            case 27:
                return false;
            case 28:
                return false;
            case 29:
                return false;
            case 30:
                return false;
            case 31:
                return false;
            case 32:
                return false;
            case 33:
                return false;
            case 34:
                return false;
            case 35:
                return false;
            case 36:
                return false;
            case 37:
                return false;
            case 38:
                return false;
            case 39:
                return false;
            case 40:
                return false;
            case 41:
                return false;
            case 42:
                return false;
            case 43:
                return false;
            case 44:
                return true;
            case 45:
                return true;
            case 46:
                return true;
            case 47:
                return true;
            case 48:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Adds the first three arguments, maps that sum with i4, then adds i5: with i=1, i2=2, i3=3,
     * i5=10 and a mapper returning 7 for map(6, i4), the result is 17.
     */
    public static int computeIndex(int i, int i2, int i3, IndexMapper indexMapper, int i4, int i5) {
        return indexMapper.map(i + i2 + i3, i4) + i5;
    }

    /**
     * Appends the exception's toString to the caller's builder, changing it, and returns the
     * builder's full contents, not just the appended part.
     */
    public static String appendException(Exception exc, StringBuilder sb) {
        sb.append(exc.toString());
        return sb.toString();
    }

    /**
     * Builds a NameParser over the string and returns whatever its parse() yields.
     */
    public static NameParser createFromString(String str) {
        return new NameParser(str).parse();
    }

    /**
     * The ProviderContext is not used; the cast throws ClassCastException if the fetched object is
     * not a ScheduledExecutorService.
     */
    @Override
    public final Object create(ProviderContext providerContext) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
    }

    /**
     * Returns the boxed Integer 403 for every task, whether it succeeded or failed; the task is
     * never read.
     */
    @Override
    public final Object then(Task task) {
        Object value = RunnableConstants.placeholder;
        return 403;
    }
}

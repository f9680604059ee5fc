/*
 * Unrelated static helpers with no shared state: an algorithm registration on a Bouncy Castle
 * provider, builder appends, fixed names for small integer codes, and a dispatcher call at default
 * priority.
 */
package android.compat;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import priority.Priority;
import dispatch.Dispatcher;

public final class MiscHelpers {

    /**
     * Registers className under type and oid, then returns a fresh builder holding only sb,
     * unrelated to the registration.
     */
    public static StringBuilder addAlgorithm(ConfigurableProvider receiver, String type, ASN1ObjectIdentifier oid, String className, String sb) {
        receiver.addAlgorithm(type, oid, className);
        return new StringBuilder().append(sb);
    }

    /**
     * Mutates receiver and returns its whole content: receiver "ab", prepended "c", c 'd' gives
     * "abcd".
     */
    public static String appendChar(StringBuilder receiver, String prepended, char c) {
        receiver.append(prepended);
        receiver.append(c);
        return receiver.toString();
    }

    /**
     * Codes 1 to 3 give upper-case names; any other code gives the text "null", not a null
     * reference.
     */
    public static String environmentConstant(int environment) {
        switch (environment) {
            case 1:
                return "USER";
            case 2:
                return "SYNTHETICS";
            case 3:
                return "CI_TEST";
            default:
                return "null";
        }
    }

    /**
     * Same codes as environmentConstant, lower-case names.
     */
    public static String environmentName(int environment) {
        switch (environment) {
            case 1:
                return "user";
            case 2:
                return "synthetics";
            case 3:
                return "ci_test";
            default:
                // Unknown values fail with a NullPointerException.
                throw null;
        }
    }

    /**
     * Codes 1 to 4 map to names; others give the text "null".
     */
    public static String resultCodeName(int code) {
        switch (code) {
            case 1:
                return "OK";
            case 2:
                return "TRANSIENT_ERROR";
            case 3:
                return "FATAL_ERROR";
            case 4:
                return "INVALID_PAYLOAD";
            default:
                return "null";
        }
    }

    /**
     * Forwards function2 and the caller's continuation to dispatcher.run at Priority.Default,
     * returning run's result unchanged.
     */
    public static Object runWithDefaultDispatcher(Dispatcher dispatcher, Function2 function2, Continuation $completion) {
        return dispatcher.run(Priority.Default, function2, $completion);
    }
}

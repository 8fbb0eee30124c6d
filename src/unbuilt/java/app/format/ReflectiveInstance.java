/*
 * Loads a class by name, makes one instance of it, and answers each lookup by calling a one-String
 * method on that instance through reflection. Each getter passes a method name and error text to
 * invokeStringMethod, which calls invokeMethod. Any failure comes back as a CipherException that
 * carries the argument and the stack trace. getSession tries its own method first and falls back
 * to getHandler.
 */
package app.format;

import java.lang.reflect.Method;

import app.util.StringUtils;
import app.errors.AppException;
import app.errors.CipherException;

public class ReflectiveInstance extends AbstractProvider
{
    public String className = "";
    public Object instance = null;

    public ReflectiveInstance(String classKey) throws Exception
    {
        // Creates an instance of the class.
        Class clazz = Class.forName(classKey);
        // newInstance needs an accessible no-argument constructor. Otherwise the constructor
        // throws and no object is built.
        this.instance = clazz.newInstance();
        // className is set only after the instance exists, so getName reports the key that
        // produced it.
        this.className = classKey;
    }
    public static Object invokeStringMethod(Object instance, String methodName, String argument, String errorMsg) throws CipherException
    {
        try
        {
            // Wrapping the argument makes the lookup search for a method that takes exactly one
            // String.
            return invokeMethod(instance, methodName, new Object[] { argument });
        }
        catch(Exception e)
        {
            // The message joins the caller's error text, the argument after a quote, and the stack
            // trace of the caught exception, which may itself be the CipherException from
            // invokeMethod.
            throw new CipherException(IntFormat.formatTriple(3179, 29, 72) + errorMsg + " \"" + argument + IntFormat.formatTriple(3208, 3, 60) + AppException.getStackTraceText(e));
        }
    }
    public static Object invokeMethod(Object instance, String methodName, Object[] argList) throws CipherException
    {
        try
        {
            // Gets the method parameter.
            Class[] argTypes = new Class[0];
            if(argList != null)
            {
                argTypes = new Class[argList.length];
                // Parameter types come from each argument's runtime class, so matching is exact: a
                // String argument finds m(String) but not m(Object).
                for(int i = 0; i < argList.length; i++) argTypes[i] = argList[i].getClass();
            }
            // Finds and calls the method.
            Method method = instance.getClass().getMethod(methodName, argTypes);
            // An exception thrown inside the target arrives wrapped in InvocationTargetException
            // and ends in the catch below.
            return method.invoke(instance, argList);
        }
        catch(Exception e)
        {
            // Every lookup or invocation failure becomes a CipherException whose text includes
            // methodName.
            throw new CipherException(StringUtils.decodeToString(3154, 25, 122, StringUtils.decodeInto(3131, 23, 67, new StringBuilder(), methodName)));
        }
    }
    public Digest getSession(String name) throws CipherException
    {
        try
        {
            // Any CipherException from the first method triggers the fallback, whether the method
            // is missing or failed inside. Errors from getHandler propagate.
            return (Digest)invokeStringMethod(this.instance, IntFormat.formatTriple(3411, 16, 9), name, IntFormat.formatTriple(3427, 18, 69));
        }
        catch(CipherException ex)
        {
            // Falls back to the handler lookup.
            return this.getHandler(name);
        }
    }
    public ByteHolder getAttributes(String name) throws CipherException
    {
        // The cast sits outside the try in invokeStringMethod, so a result of another type raises
        // ClassCastException unwrapped. The same holds for every getter here.
        return (ByteHolder)invokeStringMethod(this.instance, IntFormat.formatTriple(3445, 21, 64), name, IntFormat.formatTriple(3466, 20, 103));
    }
    public String getName()
    {
        return this.className;
    }

    public AbstractRangeSet getChannel(String name) throws CipherException
    {
        return (AbstractRangeSet)invokeStringMethod(this.instance, IntFormat.formatTriple(3340, 22, 80), name, IntFormat.formatTriple(3362, 19, 127));
    }
    public CipherEngineBase getTransport(String name) throws CipherException
    {
        return (CipherEngineBase)invokeStringMethod(this.instance, IntFormat.formatTriple(3533, 21, 68), name, IntFormat.formatTriple(3554, 19, 88));
    }
    public Digest getHandler(String name) throws CipherException
    {
        return (Digest)invokeStringMethod(this.instance, IntFormat.formatTriple(3381, 16, 26), name, IntFormat.formatTriple(3397, 14, 123));
    }
    public ByteSink getEndpoint(String name) throws CipherException
    {
        return (ByteSink)invokeStringMethod(this.instance, IntFormat.formatTriple(3486, 24, 75), name, IntFormat.formatTriple(3510, 23, 10));
    }
}

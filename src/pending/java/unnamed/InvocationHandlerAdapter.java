/*
 * An InvocationHandler that lets a one-argument Lambda1 stand behind a dynamic proxy, with the
 * mode chosen by kind. Kind 0 answers accept calls and discards the function's result; any other
 * kind answers test calls and unboxes a Boolean from it. Both modes also answer equals by proxy
 * identity, hashCode and toString, and throw UnsupportedOperationException for any other name or
 * signature. Each argument is checked against the stored ClassRef before the function sees it.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Objects;

public final class InvocationHandlerAdapter implements InvocationHandler {
   public int kind;
   public final ClassRef type;
   public final Lambda1 function;

   public InvocationHandlerAdapter(ClassRef type, Lambda1 function, int kind) {
      this.kind = kind;
      switch(kind) {
      case 1:
         this.kind = 1;
         this.type = type;
         this.function = function;
         return;
      default:
         this.type = type;
         this.function = function;
         return;
      }
   }

   @Override
   public int hashCode() {
      // Only kind 1 takes the function's hash; every other kind keeps the identity hash from
      // Object.
      switch(this.kind) {
      case 1:
         return this.function.hashCode();
      default:
         return super.hashCode();
      }
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) {
      Class<Integer> intType = int.class;
      Lambda1 function = this.function;
      ClassRef type = this.type;
      Class<Boolean> booleanType = boolean.class;
      switch(this.kind) {
      case 0: {
         Object result;
         // accept must be called with exactly one argument; args is null for a no-argument call,
         // which the null check covers.
         if(Checks.equal(method.getName(), "accept") && args != null && args.length == 1) {
            Object argument = args[0];
            ListUtils2.checkInstance(type, argument);
            function.invoke(argument);
            result = UnitValue.INSTANCE;
         } else if(Checks.equal(method.getName(), "equals") && method.getReturnType().equals(booleanType) && args != null && args.length == 1) {
            // equals is true only when the other object is this very proxy instance.
            result = proxy == args[0];
         } else if(Checks.equal(method.getName(), "hashCode") && method.getReturnType().equals(intType) && args == null) {
            // In kind 0 the hash and the text come straight from the function, not from this
            // handler's own overrides.
            result = function.hashCode();
         } else {
            if(!Checks.equal(method.getName(), "toString") || !method.getReturnType().equals(String.class) || args != null) {
               // Any call outside the four recognized shapes ends here, including accept with a
               // different number of arguments.
               throw new UnsupportedOperationException("Unexpected method call object:" + proxy + ", method: " + method + ", args: " + args);
            }

            result = function.toString();
         }

         return result;
      }
      default: {
         Object result;
         if(Checks.equal(method.getName(), "test") && method.getReturnType().equals(booleanType) && args != null && args.length == 1) {
            Object argument = args[0];
            ListUtils2.checkInstance(type, argument);
            // The function must return a Boolean; it is unboxed and boxed again as the proxy's
            // return value.
            result = ((Boolean)function.invoke(argument)).booleanValue();
         } else if(Checks.equal(method.getName(), "equals") && method.getReturnType().equals(booleanType) && args != null && args.length == 1) {
            Object argument = args[0];
            // In this mode a null argument to equals throws NullPointerException instead of
            // returning false.
            Objects.requireNonNull(argument);
            result = proxy == argument;
         } else if(Checks.equal(method.getName(), "hashCode") && method.getReturnType().equals(intType) && args == null) {
            // Going through this handler's own hashCode and toString means kind 1 reports the
            // function's values and other kinds report the handler's identity values.
            result = this.hashCode();
         } else {
            if(!Checks.equal(method.getName(), "toString") || !method.getReturnType().equals(String.class) || args != null) {
               throw new UnsupportedOperationException("Unexpected method call object:" + proxy + ", method: " + method + ", args: " + args);
            }

            result = this.toString();
         }

         return result;
      }
      }
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 1:
         return this.function.toString();
      default:
         return super.toString();
      }
   }
}

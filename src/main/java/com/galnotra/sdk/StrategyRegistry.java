/*
 * Maps login and pay types to strategy classes and instantiates them on demand. Classes are
 * registered by fully qualified name, resolved with Class.forName, and kept only if they extend
 * the matching base strategy. A later registration for the same type replaces the earlier one. The
 * create methods return null when the activity or type is null or no suitable class is registered,
 * so callers must check the result. Both maps are plain static HashMaps shared across the process.
 */
package com.galnotra.sdk;

import android.app.Activity;

import com.galnotra.sdk.base.strategy.login.BaseLoginStrategy;
import com.galnotra.sdk.base.strategy.pay.BasePayStrategy;
import com.galnotra.sdk.common.constant.LoginType;
import com.galnotra.sdk.common.constant.PayType;

import java.util.HashMap;
import java.util.Map;

public final class StrategyRegistry {

   private static final Map<LoginType, Class> loginStrategies = new HashMap();
   private static final Map<PayType, Class> payStrategies = new HashMap();


   /**
    * For example, with a live activity and a type registered to a BaseLoginStrategy subclass, the
    * activity, type, class and listener are passed to BaseLoginStrategy.createStrategy. With a
    * null activity, the map is never consulted.
    */
   public static final BaseLoginStrategy createLoginStrategy(Activity activity, LoginType type, BaseLoginStrategy.PreLoginListener listener) {
      boolean hasType = false;
      boolean hasActivity;
      if(activity != null) {
         hasActivity = true;
      } else {
         hasActivity = false;
      }

      BaseLoginStrategy strategy;
      if(hasActivity) {
         if(type != null) {
            hasType = true;
         }

         if(hasType) {
            Class strategyClass = loginStrategies.get(type);
            boolean registered;
            if(strategyClass != null) {
               registered = true;
            } else {
               registered = false;
            }

            // The assignability check is repeated at creation time, so only a BaseLoginStrategy
            // subtype ever reaches createStrategy.
            if(registered && BaseLoginStrategy.class.isAssignableFrom(strategyClass)) {
               strategy = BaseLoginStrategy.createStrategy(activity, type, strategyClass, listener);
               return strategy;
            }
         }

         strategy = null;
      } else {
         strategy = null;
      }

      return strategy;
   }

   /**
    * Follows the same null and registration rules as createLoginStrategy, but uses the pay map and
    * BasePayStrategy.createStrategy.
    */
   public static final BasePayStrategy createPayStrategy(Activity activity, PayType type, BasePayStrategy.PayListener listener) {
      boolean hasType = false;
      boolean hasActivity;
      if(activity != null) {
         hasActivity = true;
      } else {
         hasActivity = false;
      }

      BasePayStrategy strategy;
      if(hasActivity) {
         if(type != null) {
            hasType = true;
         }

         if(hasType) {
            Class strategyClass = payStrategies.get(type);
            boolean registered;
            if(strategyClass != null) {
               registered = true;
            } else {
               registered = false;
            }

            if(registered && BasePayStrategy.class.isAssignableFrom(strategyClass)) {
               strategy = BasePayStrategy.createStrategy(activity, type, strategyClass, listener);
               return strategy;
            }
         }

         strategy = null;
      } else {
         strategy = null;
      }

      return strategy;
   }

   /**
    * Null is ignored, and removing a type that was never registered changes nothing.
    */
   private static void removeLoginStrategy(LoginType type) {
      if(type != null) {
         loginStrategies.remove(type);
      }

   }

   /**
    * Drops the registration silently when an argument is null or the class is not a
    * BaseLoginStrategy subtype. Any earlier mapping for that type stays in place.
    */
   private static void registerLoginStrategy(LoginType type, Class<? extends BaseLoginStrategy> strategyClass) {
      if(type != null && strategyClass != null && BaseLoginStrategy.class.isAssignableFrom(strategyClass)) {
         loginStrategies.put(type, strategyClass);
      }

   }

   /**
    * A null type skips the lookup. An unknown class name is caught and its stack trace printed, so
    * the existing mapping is unchanged and no error reaches the caller.
    */
   public static final void registerLoginStrategyByName(LoginType type, String className) {
      if(type != null) {
         try {
            Class strategyClass = Class.forName(className);
            registerLoginStrategy(type, strategyClass);
         } catch (ClassNotFoundException e) {
            e.printStackTrace();
         }
      }

   }

   private static void removePayStrategy(PayType type) {
      if(type != null) {
         payStrategies.remove(type);
      }

   }

   /**
    * Rejects null arguments and classes outside BasePayStrategy without any error, keeping the
    * previous mapping.
    */
   private static void registerPayStrategy(PayType type, Class<? extends BasePayStrategy> strategyClass) {
      if(type != null && strategyClass != null && BasePayStrategy.class.isAssignableFrom(strategyClass)) {
         payStrategies.put(type, strategyClass);
      }

   }

   /**
    * Same rules as the login variant: a null type is skipped, and a class that cannot be found
    * only prints a stack trace.
    */
   public static final void registerPayStrategyByName(PayType type, String className) {
      if(type != null) {
         try {
            Class strategyClass = Class.forName(className);
            registerPayStrategy(type, strategyClass);
         } catch (ClassNotFoundException e) {
            e.printStackTrace();
         }
      }

   }
}

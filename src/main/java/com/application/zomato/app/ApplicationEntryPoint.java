package com.application.zomato.app;

/**
 * What ZomatoAppBase asks of its application component at start: fill the app's injected fields.
 */
public interface ApplicationEntryPoint {
   void injectZomatoApp(ZomatoApp zomatoApp);
}

/*
 * Holds the Context that several factories here read through their module field.
 */
package app.di;

import android.content.Context;

import dagger.Module;

@Module
public class AppModule {
    public Context context;

    public AppModule(Context context) {
        this.context = context;
    }

}

/*
 * Declares the singleton-scoped component over AudioModule and AppModule; it exposes no methods.
 */
package app.di;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AudioModule.class, AppModule.class })
public interface DriveComponent {
}

package app.di;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AudioModule.class, ServiceModule.class })
public interface DriveComponent {
}

package personal.iyuba.personalhomelibrary.event;

/**
 * Posted after the user changed the photo.
 */
public class UserPhotoChangeEvent {
}

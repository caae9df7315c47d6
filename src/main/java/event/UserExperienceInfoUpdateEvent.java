package event;

/**
 * The user's experience changed; MineFragment redraws its experience bar.
 */
public class UserExperienceInfoUpdateEvent {
}

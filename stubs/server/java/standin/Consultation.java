// Stand-in for the app's backend, which can't be had here (README, "The stand-in server"): one consultation room and the rules of its state.
package standin;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A group consultation (video room) and its state as the app reads it from
 * get_groupconsultation_state: "0" not created (never stored), "1" created and waiting for others,
 * "4" running with others in the room, "3" the others have left and the creator still waits,
 * "2" ended.
 */
final class Consultation {

    static final String CREATED = "1";
    static final String ENDED = "2";
    static final String WAITING_AGAIN = "3";
    static final String RUNNING = "4";

    final int id;
    final String code;
    final String creatorId;
    String channelId = "";
    String diseaseTypeId = "";
    String emergencyLevel = "";
    String isDicom = "0";
    String applicationId = "";
    String state = CREATED;
    long beginMillis;
    long endMillis;
    /** Who is in the room now (doctor ids). */
    final Set<String> members = new LinkedHashSet<>();
    /** Everyone who was ever in the room, for the history and the records list. */
    final Set<String> participants = new LinkedHashSet<>();
    /** Centres (pc ids) whose recordings are offered for download. */
    final Set<String> pcIds = new LinkedHashSet<>();

    Consultation(int id, String code, String creatorId, long beginMillis) {
        this.id = id;
        this.code = code;
        this.creatorId = creatorId;
        this.beginMillis = beginMillis;
        members.add(creatorId);
        participants.add(creatorId);
    }

    boolean isEnded() {
        return ENDED.equals(state);
    }

    /** Enters the room; the first other doctor starts it. Refused (false) once ended. */
    boolean join(String userId) {
        if (isEnded()) {
            return false;
        }
        members.add(userId);
        participants.add(userId);
        if (!userId.equals(creatorId)) {
            state = RUNNING;
        }
        return true;
    }

    /** Leaves the room. The creator leaving ends it; the last other doctor leaving makes it wait again. */
    void leave(String userId, long now) {
        if (isEnded()) {
            return;
        }
        members.remove(userId);
        if (userId.equals(creatorId)) {
            end(now);
        } else if (RUNNING.equals(state) && othersInRoom() == 0) {
            state = WAITING_AGAIN;
        }
    }

    /** The initiator's side is gone (exit_groupconsultation, set_ambulance_state 2): it is over. */
    void end(long now) {
        if (!isEnded()) {
            state = ENDED;
            endMillis = now;
            members.clear();
        }
    }

    int othersInRoom() {
        int n = 0;
        for (String m : members) {
            if (!m.equals(creatorId)) {
                n++;
            }
        }
        return n;
    }
}

package app.compress.decoder;

final class StateMachine {
    /**
     * The current state (range from 0 .. 11)
     */
    private int state;

    int getState() {
        return state;
    }
    /**
     * States 0 to 6 follow a literal; 7 to 11 follow a match or rep.
     */
    boolean isLiteralState() { return state < 7; }
    void reset() { state = 0; }

    /**
     * Transition the state machine for literal state
     */
    void updateLiteral() {
        // States 0 to 3 go to 0, 4 to 9 drop by 3, and 10 and 11 drop by 6, so 10 becomes 4.
        if (state <= 3)
            state = 0;
        else if (state <= 9)
            state -= 3;
        else
            state -= 6;
    }

    /**
     * Transition the state machine for rep state
     */
    void updateRep() {
        // The result is 8 after a literal state (below 7) and 11 otherwise.
        state = state < 7 ? 8 : 11;
    }

    /**
     * Transition the state machine for shortRep state
     */
    void updateShortRep() {
        state = state < 7 ? 9 : 11;
    }

    /**
     * Transition the state machine for match state
     */
    void updateMatch() {
        state = state < 7 ? 7 : 10;
    }
}

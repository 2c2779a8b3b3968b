/*
 * A message with the single field link_, handled through e(), which switches on the ordinal of its
 * j_2.i_2 argument. Case 1 merges link_ through the visitor, using non-empty presence flags for
 * both sides. Case 2 reads tags until one stops the loop, and case 7 builds PARSER lazily. Cases 2
 * and 6 leave the switch and return DEFAULT_INSTANCE.
 */
package proto.model;

import a.d.e.j_2;
import a.d.e.o;
import a.d.e.p;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class LinkRequest extends j_2<LinkRequest, LinkRequest.Builder> implements o {
    /**
     * Volatile so the double-checked null test in case 7 never sees a partly built parser.
     */
    public static volatile p<LinkRequest> PARSER;
    public static final LinkRequest DEFAULT_INSTANCE = new LinkRequest();
    public String link_ = "";

    static {
        DEFAULT_INSTANCE.j();
    }

    // Dispatches the generated message operations by their ordinal.
    @Override
    public final Object e(j_2.i_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                j_2.j_3 visitor = (j_2.j_3) arg0;
                LinkRequest other = (LinkRequest) arg1;
                this.link_ = visitor.b(!this.link_.isEmpty(), this.link_, !other.link_.isEmpty(), other.link_);
                return this;
            }
            case 2: {
                a.d.e.f_2 input = (a.d.e.f_2) arg0;
                a.d.e.h_2 registry = (a.d.e.h_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.m();
                        // Tag 0 skips both branches and ends the loop; 10 = (1 << 3) | 2 is
                        // length-delimited field 1, stored in link_, so a repeated tag 10 keeps
                        // the last value.
                        if (tag != 0) {
                            if (tag == 10) {
                                this.link_ = input.l();
                                continue;
                            }
                            // Any other tag goes to input.p; true continues, and false falls
                            // through to end the loop.
                            if (input.p(tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        throw new RuntimeException(invalidProtocolBufferException);
                    } catch (IOException iOException) {
                        throw new RuntimeException(new InvalidProtocolBufferException(iOException.getMessage()));
                    }
                }
                break;
            }
            // This class holds no list field, so case 3 touches no state and returns null.
            case 3: {
                return null;
            }
            case 4: {
                return new LinkRequest();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            case 7: {
                if (PARSER == null) {
                    synchronized (LinkRequest.class) {
                        if (PARSER == null) {
                            PARSER = new j_2.c<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return DEFAULT_INSTANCE;
    }

    public static final class Builder
            extends j_2.b<LinkRequest, Builder>
            implements o {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}

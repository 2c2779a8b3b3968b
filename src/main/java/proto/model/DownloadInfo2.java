/*
 * A message with twelve scalar fields and a repeated LinkRequest list; e() carries out its
 * operations by switching on the ordinal of a j_2.i_2 argument. parseFrom wraps a byte array in an
 * a.d.e.f_2 input and passes it, with DEFAULT_INSTANCE, to j_2.l, while case 2 of e() reads tagged
 * fields from such an input into this object. The merge in case 1 treats "" and 0 as absent
 * values. Case 3 clears the b flag on the links list, which later makes case 2 replace the list
 * before appending.
 */
package proto.model;

import a.d.e.j_2;
import a.d.e.k_2;
import a.d.e.o;
import a.d.e.p;
import a.d.e.q;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class DownloadInfo2 extends j_2<DownloadInfo2, DownloadInfo2.Builder> implements o {
    /**
     * Built lazily in case 7; volatile so a thread that sees it non-null outside the lock also
     * sees it fully constructed.
     */
    public static volatile p<DownloadInfo2> PARSER;
    public static final DownloadInfo2 DEFAULT_INSTANCE = new DownloadInfo2();

    /**
     * Only case 1 changes it, OR-ing in the other message's bits when the visitor is j_2.h_2.a_5.
     */
    public int bitField0_;
    public long firstSeenMillis_;
    public long lastSeenMillis_;
    public long fileSize_;
    public int progress_;
    public String title_ = "";
    public String url_ = "";
    public String thumbnail_ = "";
    public String format_ = "";
    public String quality_ = "";
    public String duration_ = "";
    public String path_ = "";
    public String description_ = "";
    /**
     * Starts as q.c; case 106 replaces it with j_2.k(links_) whenever its b flag is false.
     */
    public k_2.a_2<LinkRequest> links_ = (k_2.a_2<LinkRequest>) (k_2.a_2) q.c;

    static {
        DEFAULT_INSTANCE.j();
    }

    /**
     * Reads the whole array from offset 0; an InvalidProtocolBufferException raised while setting
     * the limit leaves as the unchecked IllegalArgumentException, not as the declared type.
     */
    public static DownloadInfo2 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        a.d.e.h_2 registry = a.d.e.h_2.a();
        int length = data.length;
        a.d.e.f_2 input = new a.d.e.f_2(data, 0, length, false);
        // Limit the stream to the whole array
        try {
            input.b(length);
        } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
            throw new IllegalArgumentException(invalidProtocolBufferException);
        }
        j_2 message = j_2.l(DEFAULT_INSTANCE, input, registry);
        input.a(0);
        j_2.a(message);
        return (DownloadInfo2) message;
    }

    // Dispatches the generated message operations by their ordinal.
    @Override
    public final Object e(j_2.i_2 method, Object arg0, Object arg1) {
        // Ordinals 0 to 7 have cases and any other throws; cases 2 and 6 leave the switch and
        // return DEFAULT_INSTANCE at the end.
        switch (method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            // For each scalar field the visitor gets both values plus a presence flag for each
            // side, !isEmpty() for strings and != 0 for numbers, and its result replaces this
            // field; for example, title_ "" against other.title_ "a" passes the flags false and
            // true.
            case 1: {
                j_2.j_3 visitor = (j_2.j_3) arg0;
                DownloadInfo2 other = (DownloadInfo2) arg1;
                this.title_ = visitor.b(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.url_ = visitor.b(!this.url_.isEmpty(), this.url_, !other.url_.isEmpty(), other.url_);
                this.firstSeenMillis_ = visitor.h(this.firstSeenMillis_ != 0L, this.firstSeenMillis_, other.firstSeenMillis_ != 0L, other.firstSeenMillis_);
                this.thumbnail_ = visitor.b(!this.thumbnail_.isEmpty(), this.thumbnail_, !other.thumbnail_.isEmpty(), other.thumbnail_);
                this.lastSeenMillis_ = visitor.h(this.lastSeenMillis_ != 0L, this.lastSeenMillis_, other.lastSeenMillis_ != 0L, other.lastSeenMillis_);
                this.fileSize_ = visitor.h(this.fileSize_ != 0L, this.fileSize_, other.fileSize_ != 0L, other.fileSize_);
                this.format_ = visitor.b(!this.format_.isEmpty(), this.format_, !other.format_.isEmpty(), other.format_);
                this.quality_ = visitor.b(!this.quality_.isEmpty(), this.quality_, !other.quality_.isEmpty(), other.quality_);
                this.duration_ = visitor.b(!this.duration_.isEmpty(), this.duration_, !other.duration_.isEmpty(), other.duration_);
                this.path_ = visitor.b(!this.path_.isEmpty(), this.path_, !other.path_.isEmpty(), other.path_);
                this.description_ = visitor.b(!this.description_.isEmpty(), this.description_, !other.description_.isEmpty(), other.description_);
                this.progress_ = visitor.i(this.progress_ != 0, this.progress_, other.progress_ != 0, other.progress_);
                this.links_ = visitor.e(this.links_, other.links_);
                // Any other visitor leaves bitField0_ untouched; the two lists go to visitor.e
                // with no presence flags.
                if (visitor == j_2.h_2.a_5) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            // Reads tags until one ends the loop; a repeated scalar tag overwrites the field, so
            // the last value wins, while each tag 106 appends to the list.
            case 2: {
                a.d.e.f_2 input = (a.d.e.f_2) arg0;
                a.d.e.h_2 registry = (a.d.e.h_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.m();
                        switch (tag) {
                            case 0:
                                break;
                            // Tags follow the protobuf layout (field number << 3) | wire type: 10
                            // = (1 << 3) | 2 is length-delimited field 1, stored in title_, and
                            // every other string case is its field number shifted by 3 plus 2.
                            case 10:
                                this.title_ = input.l();
                                continue;
                            case 18:
                                this.url_ = input.l();
                                continue;
                            // 24 = (3 << 3) | 0, field 3 as a varint into firstSeenMillis_; 40 and
                            // 48 are fields 5 and 6 in the same way.
                            case 24:
                                this.firstSeenMillis_ = input.i();
                                continue;
                            case 34:
                                this.thumbnail_ = input.l();
                                continue;
                            case 40:
                                this.lastSeenMillis_ = input.i();
                                continue;
                            case 48:
                                this.fileSize_ = input.i();
                                continue;
                            case 58:
                                this.format_ = input.l();
                                continue;
                            case 66:
                                this.quality_ = input.l();
                                continue;
                            case 74:
                                this.duration_ = input.l();
                                continue;
                            case 82:
                                this.path_ = input.l();
                                continue;
                            case 90:
                                this.description_ = input.l();
                                continue;
                            // 96 = (12 << 3) | 0, field 12, read with input.h() into the int
                            // progress_ rather than with i() as for the long fields.
                            case 96:
                                this.progress_ = input.h();
                                continue;
                            // 106 = (13 << 3) | 2, field 13; each occurrence appends the
                            // LinkRequest that input.e returns for
                            // LinkRequest.DEFAULT_INSTANCE.g() and the registry.
                            case 106: {
                                // Copy the list before adding if it is no longer mutable
                                if (!((a.d.e.c) this.links_).b) {
                                    this.links_ = j_2.k(this.links_);
                                }
                                LinkRequest link = input.e(LinkRequest.DEFAULT_INSTANCE.g(), registry);
                                ((a.d.e.c) this.links_).add(link);
                                continue;
                            }
                            // Unknown tags go to input.p(tag); a true result keeps looping, and a
                            // false one breaks out to set done, the same exit as tag 0.
                            default:
                                if (!input.p(tag)) {
                                    break;
                                }
                                continue;
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // Both checked exceptions escape as RuntimeException; an IOException is
                        // first wrapped in an InvalidProtocolBufferException that carries its
                        // message.
                        throw new RuntimeException(invalidProtocolBufferException);
                    } catch (IOException iOException) {
                        throw new RuntimeException(new InvalidProtocolBufferException(iOException.getMessage()));
                    }
                }
                break;
            }
            // With b false, the next case 2 that meets tag 106 swaps links_ for j_2.k(links_)
            // before adding.
            case 3: {
                ((a.d.e.c) this.links_).b = false;
                return null;
            }
            case 4: {
                return new DownloadInfo2();
            }
            case 5: {
                return new Builder();
            }
            case 6: {
                break;
            }
            // Double-checked under the class lock, so concurrent first calls create a single
            // j_2.c.
            case 7: {
                if (PARSER == null) {
                    synchronized (DownloadInfo2.class) {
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
            extends j_2.b<DownloadInfo2, Builder>
            implements o {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}

// Stand-in for the protobuf-lite message-or-builder marker (obfuscated a.d.e.o), written from this project's calls to it.
package a.d.e;

public interface o {
}

/*
 * Parses a DEX file's header and its id tables, then lists which method names are referenced on
 * which classes. readAll must run before getMethodMap, and readHeader must come first inside it
 * because it sets the byte order and every table's size and offset. All reads go through a
 * buffered ByteReader, with the file itself kept for length checks. Negative counts, counts too
 * large for the file and out-of-range indexes raise DexFormatException instead of causing huge
 * allocations or array errors.
 */
package com.sydetec.dex;

import com.sydetec.util.CollectionUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class DexReader {
	/**
	 * Buffered source of all reads; its seek only moves within the buffer when the target is
	 * already loaded, so nearby jumps avoid repositioning the file.
	 */
	private ByteReader reader;
	private final RandomAccessFile file;
    /**
     * False makes ByteReader take the first byte of a value as the lowest; readHeader flips it
     * when the endian tag reads back byte-swapped.
     */
    private boolean littleEndian = false;

    private DexHeader header;
    private DexTypeRef[] typeIds;
	private DexClassDef[] classDefs;
	private DexProto[] protos;
	private DexMethodId[] methodIds;
	private String[] strings;
	
	public DexReader(RandomAccessFile file) {
        this.file = file;
        this.reader = new ByteReader(file);
	}
	 
	/**
	 * Two bounds-checked lookups: the type entry gives a string index, which gives the descriptor,
	 * e.g. typeIds[5].descriptorIdx = 12 returns strings[12].
	 */
	private String stringAt(int typeIdx) {
        DexTypeRef t = typeIds[checkIndex(typeIdx, typeIds.length)];
        return this.strings[checkIndex(t.descriptorIdx, strings.length)];
	}

	/**
	 * Rejects a negative count or one whose entries could not fit in the file, e.g. 1,000,000
	 * entries of 4 bytes need a file of at least 4,000,000 bytes; the long product avoids int
	 * overflow.
	 */
	private void checkCount(int count, int entrySize) throws IOException {
        if (count < 0 || (long) count * entrySize > file.length()) {
            throw new DexFormatException();
        }
	}

	private static int checkIndex(int index, int length) {
        if (index < 0 || index >= length) {
            throw new DexFormatException();
        }
        return index;
	}
    
	private static boolean isDexMagic(byte[] b)
    {
        return Arrays.equals(b, DexHeader.DEX_MAGIC) || Arrays.equals(b, DexHeader.DEX_MAGIC_ALT);
    }

    /**
     * Order matters: the header supplies offsets and byte order, and strings must exist before
     * type descriptors can be resolved.
     */
    public void readAll() throws IOException {
        readHeader();
        readStrings();
        readTypeIds();
        readClassDefs();
        readProtos();
        readMethodIds();
    }

    void seek(int pos) throws IOException {
        reader.seek(pos);
    }

    void readBytes(byte[] buf) throws IOException {
        reader.readFully(buf);
    }

	void readHeader() throws IOException {
        header = new DexHeader();
        seek(0);

        // The first eight bytes must equal one of the two magic constants in DexHeader, or parsing
        // stops with DexFormatException.
        byte[] magic = new byte[8];
        readBytes(magic);

        if (!isDexMagic(magic)) {
            System.err.println("Magic number is wrong -- are you sure this is a DEX file?");
            throw new DexFormatException();
        }
        
        // the endian tag decides the byte order of all further reads
        seek(0x28);
        header.endianTag = readInt();
        if (header.endianTag != 0x12345678) {
            // Under the default order the tag reads as 0x12345678; reading it byte-swapped means
            // the file uses the opposite order, so every later read reverses its byte order.
            if (header.endianTag == 0x78563412) {
                littleEndian = true;
            } else {
                System.err.println("Endian constant has unexpected value " + Integer.toHexString(header.endianTag));
                throw new DexFormatException();
            }
        }
        
        // Back to 0x20 to read the header fields in file order now that the byte order is known;
        // the tag at 0x28 is read again and discarded to stay aligned.
        seek(0x20);
        header.fileSize = readInt();
        header.headerSize = readInt();
        readInt();	                // endianTag
        readInt();	                // linkSize
        readInt();	                // linkOff
        readInt();	                // mapOff
        header.stringIdsSize = readInt();
        header.stringIdsOff = readInt();

        header.typeIdsSize = readInt();
        header.typeIdsOff = readInt();

        header.protoIdsSize = readInt();
        header.protoIdsOff = readInt();

        header.fieldIdsSize = readInt();
        header.fieldIdsOff = readInt();

        header.methodIdsSize = readInt();
        header.methodIdsOff = readInt();

        header.classDefsSize = readInt();
        header.classDefsOff = readInt();
        readInt();	                // dataSize
        readInt();	                // dataOff
    }

	void readStrings() throws IOException {
        // The string id table holds one 4-byte offset per string.
        checkCount(header.stringIdsSize, 4);
        int[] stringIds = new int[header.stringIdsSize];

        seek(header.stringIdsOff);
        for (int i = 0; i < stringIds.length; i++) {
            stringIds[i] = readInt();
        }

        strings = new String[header.stringIdsSize];
        if (stringIds.length > 0) {
            seek(stringIds[0]);
        }

        // Each offset points at a ULEB128 length followed by the string bytes, so every string is
        // reached by its own seek.
        for (int i = 0; i < strings.length; i++) {
            seek(stringIds[i]);
            strings[i] = readString();
        }
    }

	void readTypeIds() throws IOException {
        checkCount(header.typeIdsSize, 4);
        typeIds = new DexTypeRef[header.typeIdsSize];
        seek(header.typeIdsOff);

        for (int i = 0; i < typeIds.length; i++) {
        	typeIds[i] = new DexTypeRef();
            typeIds[i].descriptorIdx = readInt();
        }
    }

	void readClassDefs() throws IOException {
        checkCount(header.protoIdsSize, 12);
        classDefs = new DexClassDef[header.protoIdsSize];
        seek(header.protoIdsOff);

        // Each entry is read as three 4-byte ints, matching the 12 bytes passed to checkCount.
        for (int i = 0; i < classDefs.length; i++) {
            classDefs[i] = new DexClassDef();
            classDefs[i].typeIdx = readInt();
            classDefs[i].accessFlags = readInt();
            classDefs[i].dataOff = readInt();
        }

        for (int i = 0; i < classDefs.length; i++) {
            DexClassDef classDef = classDefs[i];
            int dataOff = classDef.dataOff;

            // A zero offset means no interface list, stored as an empty array rather than null.
            if (dataOff == 0) {
                classDef.interfaces = new int[0];
            } else {
                seek(dataOff);
                int n = readInt();
                checkCount(n, 2);
                int[] list = classDef.interfaces = new int[n];
                for (int j = 0; j < list.length; j++)
                    list[j] = readShort() & 0xFFFF;
            }
        }
    }

	void readProtos() throws IOException {
        checkCount(header.fieldIdsSize, 8);
        protos = new DexProto[header.fieldIdsSize];
        seek(header.fieldIdsOff);
        for (int i = 0; i < protos.length; i++) {
            protos[i] = new DexProto();
            // Masking keeps the 16-bit indexes unsigned, e.g. raw 0x8000 gives 32768 instead of
            // -32768.
            protos[i].shortyIdx = readShort() & 0xFFFF;
            protos[i].returnTypeIdx = readShort() & 0xFFFF;
            protos[i].parametersOff = readInt();
        }
    }

	void readMethodIds() throws IOException {
        checkCount(header.methodIdsSize, 8);
        methodIds = new DexMethodId[header.methodIdsSize];
        seek(header.methodIdsOff);

        for (int i = 0; i < methodIds.length; i++) {
            methodIds[i] = new DexMethodId();
            methodIds[i].classIdx = readShort() & 0xFFFF;
            methodIds[i].protoIdx = readShort() & 0xFFFF;
            methodIds[i].nameIdx = readInt();
        }
    }

	public Map<String, Set<String>> getMethodMap() {
		Map<String, Set<String>> methodMap = new TreeMap<String, Set<String>>();
        for (int i = 0; i < methodIds.length; i++) {
        	if(typeIds[checkIndex(methodIds[i].classIdx, typeIds.length)].isPrimitive) {
        		continue;
        	}
        	DexMethodId id = methodIds[i];
        	String className;
        	StringBuffer clBuf = new StringBuffer();
        	// Turns a descriptor into a dotted class name by skipping a leading 'L' and every ';'
        	// and mapping '/' to '.', e.g. "Ljava/lang/String;" becomes "java.lang.String".
        	char[] cch = stringAt(id.classIdx).toCharArray();
        	int ind = -1;
        	for(char ch : cch) {
        		ind++;
        		if((ind == 0 && ch == 'L') || (ch == ';')) continue;
        		if(ch == '/') ch = '.';
        		clBuf.append(ch);
        	}
        	className = clBuf.toString();
        	String methodName = strings[checkIndex(id.nameIdx, strings.length)];
        	// The TreeMap keeps class names sorted in the returned map.
        	CollectionUtils.addToSortedSetMap(methodMap, className, methodName);
        }
        return methodMap;
    }

    byte readByte() throws IOException {
        return reader.readByte();
    }

    short readShort() throws IOException {
        return reader.readShort(littleEndian);
    }

    int readInt() throws IOException {
        return reader.readInt(littleEndian);
    }

    /**
     * Decodes seven bits per byte, low groups first, e.g. bytes 0xE5 0x8E 0x26 give 101 + (14 <<
     * 7) + (38 << 14) = 624485.
     */
    int readUleb128() throws IOException {
        int result = 0;
        int shift = 0;
        int b;

        // low-order groups of seven bits come first
        do {
            // The byte is sign-extended, so b is negative exactly when its top bit is set, which
            // marks that another byte follows.
            b = readByte();
            result |= (b & 0x7F) << shift;
            shift += 7;
        } while (b < 0);

        return result;
    }

    String readString() throws IOException {
        int size = readUleb128();
        checkCount(size, 1);
        // The length prefix counts characters, and one character can take up to three encoded
        // bytes, so size * 3 bounds the string's byte length.
        byte[] bytes = new byte[size * 3];

        int i;
        for (i = 0; i < bytes.length; i++) {
            byte b = readByte();
            // A zero byte ends the string before the buffer is full; only the i bytes before it
            // are decoded.
            if (b == 0)
                break;
            bytes[i] = b;
        }

        return new String(bytes, 0, i, "UTF-8");
    }
    
}

/*
 * Converts objects to and from XML with JAXB, building a new context for the given class on every
 * call.
 */
package com.lc.ibps.base.core.util;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * JAXB XML转换
 */
public final class JAXBUtil {

	public static String marshall(Object obj, Class<?> type) throws JAXBException {
		Marshaller marshaller = JAXBContext.newInstance(type).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		// Output is indented and declares UTF-8; since it is written to a StringWriter, the
		// encoding setting only affects the declaration.
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		StringWriter writer = new StringWriter();
		marshaller.marshal(obj, writer);
		return writer.toString();
	}

	@SuppressWarnings("unchecked")
	public static <T> T unmarshall(String xml, Class<T> type) throws UnsupportedEncodingException, JAXBException {
		// The text is turned into UTF-8 bytes, matching what marshall declares, so its output
		// reads back unchanged.
		return (T) JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}
}

package app.core;

/** Owns a channel and makes senders for new ones. */
public interface ChannelProvider {
    Channel channel();

    Sender newSender();
}
